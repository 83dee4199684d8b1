package app.live.message

/** Receiver of the camera (held weakly by VideoRenderEngine as its camera callback). */
interface ChatMessageBean
