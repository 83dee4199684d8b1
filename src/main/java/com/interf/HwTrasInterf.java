/*
 * The hardware path is created with its decoder and encoder types, run per audio time, then
 * destroyed.
 */
package com.interf;

/** Calls of the transcode core into the hardware decode/encode path (HwTrasCtrl.HWListen). */
public interface HwTrasInterf {
    int HwTrasCreate(int decType, int encType);

    int HwTrasDetroy();

    int HwTrasProc(int audPts);
}
