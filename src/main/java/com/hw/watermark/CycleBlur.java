package com.hw.watermark;

/**
 * The blurred-watermark pass of the hardware transcoder. HwTrasCtrl keeps a slot for it and
 * creates none, so it has no members yet.
 */
public class CycleBlur {
}
