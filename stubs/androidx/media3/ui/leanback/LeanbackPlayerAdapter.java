// Stand-in for media3's leanback player adapter (not served by the registry): passes play and pause to the player.
package androidx.media3.ui.leanback;

import androidx.leanback.media.PlayerAdapter;
import androidx.media3.common.Player;

/**
 * Seeking is never forwarded here.
 */
public class LeanbackPlayerAdapter extends PlayerAdapter {
    private final Player player;

    public LeanbackPlayerAdapter(Player player) {
        this.player = player;
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }
}
