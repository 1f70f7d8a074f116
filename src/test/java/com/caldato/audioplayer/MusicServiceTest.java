/*
 * Tests MusicService under Robolectric with shadowed MediaPlayers. setUp configures how every
 * player behaves before the service is created. start sends a start command carrying a path and
 * returns the shadow of the service's current player. Each test then checks that player's state
 * after start, bind, unbind or destroy.
 */
package com.caldato.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.content.Intent;
import java.io.IOException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    ServiceController<MusicService> service;

    @Before
    public void setUp() {
        // Gives every data source default media info, so setting any path can succeed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Setting "bad.mp3" as data source throws IOException.
        ShadowMediaPlayer.addException(toDataSource("bad.mp3"), new IOException());
        // Calls made in a wrong state move the player to ERROR instead of throwing, so state
        // asserts expose misordered calls.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        service = Robolectric.buildService(MusicService.class).create();
    }

    ShadowMediaPlayer start(String path) {
        service.withIntent(new Intent().putExtra("path", path)).startCommand(0, 1);
        // Read after the command, so this is whichever player the service holds then.
        return shadowOf(service.get().mPlayer);
    }

    @Test
    public void startPlaysEachNewPath() {
        start("a.mp3");
        ShadowMediaPlayer player = start("b.mp3");
        assertEquals(STARTED, player.getState());
        assertEquals(toDataSource("b.mp3"), player.getDataSource());
    }

    @Test
    public void unreadableFileLeavesServiceRunning() {
        // IDLE means the failed path left the player unprepared.
        assertEquals(IDLE, start("bad.mp3").getState());
        assertEquals(STARTED, start("a.mp3").getState());
    }

    @Test
    public void bindStartsAndUnbindStops() {
        ShadowMediaPlayer player = start("a.mp3");
        // Paused first, so only bind can return it to STARTED.
        service.get().mPlayer.pause();
        service.bind();
        assertEquals(STARTED, player.getState());
        service.unbind();
        assertEquals(STOPPED, player.getState());
    }

    @Test
    public void destroyStops() {
        ShadowMediaPlayer player = start("a.mp3");
        service.destroy();
        assertEquals(END, player.getState());
    }
}
