/*
 * Empty marker event; on the bus it makes NoticeBaseActivity's float controller remove the
 * floating view.
 */
package app.ui.notice;

public class DismissEvent {
}
