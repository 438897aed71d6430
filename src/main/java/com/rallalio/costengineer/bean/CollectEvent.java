/*
 * Empty class, so an instance carries no data beyond its type.
 */
package com.rallalio.costengineer.bean;

public class CollectEvent {
}
