package com.abc.video.video_render.widget

import app.live.widget.LiveWidgetItem

/** Stand-in for the video render library's Ogre (3D engine) widget: a widget the camera widget can remove. */
interface OgreWidget : LiveWidgetItem
