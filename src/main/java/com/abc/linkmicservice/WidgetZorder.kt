package com.abc.linkmicservice

/** The layers of a link room's screen, bottom first (the ordinal is the widget's z index). */
enum class WidgetZorder { BottomVideo, TopVideo }

/** The layers inside the camera widget, bottom first. */
enum class CameraWidgetSubZorder { CameraPreview, CameraPreviewImage }
