package face.effect.listener;

/**
 * What the touch entry points of the engine renderers (BaseEngineRenderer, MTOgreRender) are
 * handed along with a touch event, by whoever turns touches on the preview into engine input.
 */
public interface FaceEffectListener {
}
