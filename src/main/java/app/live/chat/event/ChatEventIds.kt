package app.live.chat.event

/** The host the render engine's widgets belong to (held weakly by VideoRenderEngine). */
interface ChatEventIds
