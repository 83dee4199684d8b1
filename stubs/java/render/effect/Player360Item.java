// Stand-in for the 360-degree video player engine's render item (see PlayerRenderItem): it draws nothing.
package render.effect;

public class Player360Item extends PlayerRenderItem {
    public android.content.Context context;

    public Player360Item() {
        super("Player360Item");
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }
}
