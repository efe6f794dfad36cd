// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: it picks from files the run put in the device storage.
package com.luck.picture.lib.engine;

/** The selector here shows no grid, so nothing is loaded through the engine. */
public interface ImageEngine {
}
