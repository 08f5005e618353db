/*
 * Marker with no methods; setting one on ReticleView stops the selected reticle from drawing.
 */
package com.cs.resources.interfaces;

public interface ReticleConfig {

}
