/*
 * Maps a type code to a new core: 2 gives AwesomePlayer, anything else PlayerEngine.
 */
package com.ixnovia.player;

public class PlayerFactory {
    public static AbstractPlayer get_player_core(int i_type) {
        AbstractPlayer player_core;
        if(i_type == 2) {
            player_core = new AwesomePlayer();
        } else {
            player_core = new PlayerEngine();
        } 
        return player_core;
    }
}
