// Stand-in for the link-room (RTC) remote video player engine's render item (see PlayerRenderItem): it draws nothing.
package render.effect;

public class PlayerLinkItem extends PlayerRenderItem {
    public PlayerLinkItem() {
        super("PlayerLinkItem");
    }
}
