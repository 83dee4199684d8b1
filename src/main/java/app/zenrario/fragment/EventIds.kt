/*
 * Lists the event ids that WhoHasSeenMeFragment registers for on EventBus.
 */
package app.zenrario.fragment

import app.media.save.IdRegistry

object EventIds {
  val eventIds = arrayOf(
    IdRegistry.WHO_FRESH_NEWS
  );
}
