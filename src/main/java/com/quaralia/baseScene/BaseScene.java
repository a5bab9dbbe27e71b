/*
 * Base for engine scenes: the constructor copies the engine, activity, camera and buffer manager
 * from ResourceManager, then calls createScene. ResourceManager.prepareManager must have run
 * before any scene is built, or these fields are null.
 */
package com.quaralia.baseScene;

import android.app.Activity;

import com.quaralia.managers.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    protected ResourceManager resourceManager;
    protected Engine engine;
    protected Activity activity;
    protected Camera camera;
    protected VertexBufferObjectManager vbom;

    public BaseScene() {
        this.resourceManager = ResourceManager.getInstance();
        this.engine = resourceManager.engine;
        this.activity = resourceManager.activity;
        this.camera = resourceManager.camera;
        this.vbom = resourceManager.vbom;
        // This runs before the subclass constructor body and its field initializers, so
        // createScene can rely only on the inherited fields set just above.
        createScene();
    }


    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract void disposeScene();

}
