package org.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity: the type that modifiers and their listeners are given.
 * Entity is its one implementation.
 */
public interface IEntity {
}
