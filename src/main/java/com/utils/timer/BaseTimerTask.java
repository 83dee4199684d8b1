package com.utils.timer;

import java.util.TimerTask;

/** A task that a BaseTimer runs at a fixed rate. */
public abstract class BaseTimerTask extends TimerTask {
}
