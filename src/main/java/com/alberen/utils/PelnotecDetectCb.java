package com.alberen.utils;

/** Handed to the segmentation engine (PelnotecManager) by whoever wants its results. */
public interface PelnotecDetectCb {
}
