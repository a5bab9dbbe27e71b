/*
 * Wraps the umbrella texture in a sprite held by a plain entity, so the umbrella moves as one
 * object.
 */
package com.quaralia.objects;

import com.quaralia.managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Umbrella extends Entity {
	
	Sprite umbrella;
	
	public Umbrella(ResourceManager resourceManager, VertexBufferObjectManager vbom){
		
		umbrella = new Sprite (0,10,resourceManager.umbrella_region, vbom);
		// With a bottom-edge anchor, the sprite's base sits 10 px above the entity origin; its
		// width is then stretched 25 px past the texture.
		umbrella.setAnchorCenterY(0.0f);
		umbrella.setWidth(umbrella.getWidth() + 25);
		
		this.attachChild(umbrella);
	}
	
	public float returnWidth(){
		return this.getWidth();
		}
	
	public float returnHeight(){
		return this.getHeight();
	}

}
