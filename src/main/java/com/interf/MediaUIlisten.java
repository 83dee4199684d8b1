/*
 * Process and pause each report a begin and an end, so the UI can bracket them; create and done
 * report only their end.
 */
package com.interf;

/**
 * Stages of a media controller's life (create, process, pause, done) reported to the UI; each
 * gets the stage's result code.
 */
public interface MediaUIlisten {
    void MediaCreateEndProc(int result);

    void MediaProcBeginProc(int result);

    void MediaProcEndProc(int result);

    void MediaPauseBeginProc(int result);

    void MediaPauseEndProc(int result);

    void MediaDoneEndProc(int result);
}
