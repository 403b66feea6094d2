/*
 * Keeps a map of devices keyed by name, filled by MediaCallback events from two players that
 * initPlayers starts on one background thread. setSource picks a device, and its type chooses the
 * player that isPlaying, resume and reportEvent act on. setView must come before initPlayers,
 * because the init task reads viewRef. release empties the map and tears the players down on that
 * same thread.
 */
package video.player;

import app.airplay.discovery.AirPlayControl;
import app.airplay.discovery.AirPlayDiscovery;
import app.airplay.model.DeviceItem;
import app.airplay.player.ControlListener;
import app.airplay.player.MediaCallback;
import app.airplay.player.Player;
import app.dlna.player.DlnaController;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// player types: 0 none, 1 primary player, 3 secondary player
public class MediaPlayerController implements MediaCallback {
	
	/**
	 * A weak reference, so the controller does not keep the listener alive; get() may return null
	 * once the listener is collected.
	 */
	public WeakReference<ControlListener> viewRef;
	public Map<String, DeviceItem> items;
	public DeviceItem currentSource;
	/**
	 * 0 means no player is chosen, so isPlaying returns false and resume and reportEvent do
	 * nothing.
	 */
	public int playerType = 0;
    public AirPlayControl primaryPlayer;
	public DlnaController secondaryPlayer;
	// One thread for creating and releasing players, so a release always runs after an earlier init.
	private static final ExecutorService playerThread = Executors.newSingleThreadExecutor();
    
    public MediaPlayerController() {
	    items = new HashMap<>();
    }
    
    public Map<String, DeviceItem> getItems() {
        return items;
    }

    @Override
    public void onError(String mac) {
    	// Callbacks and release both lock this object; once release has set items to null, later
    	// callbacks change nothing.
    	synchronized (this) {
    		if (items != null) {
    			items.remove(mac);
    		}
    	}
    }

    @Override
	public void onItemChanged(DeviceItem item) {
		synchronized (this) {
			// A name already in the map is replaced only by a type 3 item. If "TV" is stored as
			// type 1, a type 1 update is ignored, while a type 3 update replaces it.
			if (items != null && (!items.containsKey(item.getName()) || item.getType()== 3)) {
				items.put(item.getName(), item);
			}
		}
    }

	public void initPlayers(){
		playerThread.execute(new Runnable() {
			@Override
			public void run() {
				//primary
				primaryPlayer=new AirPlayDiscovery();
				primaryPlayer.setView(viewRef.get());
				primaryPlayer.setCallback(MediaPlayerController.this);
				primaryPlayer.start();
				//sencondary
				secondaryPlayer=new DlnaController();
				secondaryPlayer.setView(viewRef.get());
				secondaryPlayer.setCallback(MediaPlayerController.this);
				secondaryPlayer.start();
			}
		});
	}

    public boolean isPlaying() {
	    switch (playerType) {
		    case 1:
			    return primaryPlayer.isPlaying();
		    case 3:
			    return secondaryPlayer.isPlaying();
	    }
		return false;
    }
    
    public void setSource(DeviceItem item) {
        this.currentSource = item;
        // The device type becomes the player type, so a type 3 device routes later calls to the
        // secondary player.
        setPlayerType(currentSource.getType());
    }
    
    public void resume() {
    	switch (playerType) {
		    case 1:
			    // Resume does nothing for the primary player; only the secondary one toggles play
			    // and pause.
			    break;
		    case 3:
			    secondaryPlayer.togglePlayPause();
			    break;
	    }
    }
    
    public void release() {
    	synchronized (this) {
    		if (items != null) {
    			items.clear();
			    items = null;
		    }
    	}

		// Teardown runs on the same single thread as initPlayers, so it cannot overtake a pending
		// init.
		playerThread.execute(new Runnable() {
			@Override
			public void run() {
				if (primaryPlayer != null) {
					primaryPlayer.release();
					primaryPlayer.setCallback(null);
					primaryPlayer.setView(null);
					primaryPlayer=null;
				}
				if (secondaryPlayer != null) {
					secondaryPlayer.release();
					secondaryPlayer.setCallback(null);
					secondaryPlayer.setView(null);
					secondaryPlayer=null;
				}
			}
		});
    }
    
    public void setView(ControlListener view) {
        viewRef = new WeakReference<>(view);
    }

    public void reportEvent(String url) {
	    switch (playerType) {
		    case 1:
		      Player player=(Player)primaryPlayer;
		    	if (player != null) {
				    // The chosen device and the url go to the player that matches the current
				    // type.
				    player.prepare(currentSource, url);
			    }
			    break;
		    case 3:
			    if (secondaryPlayer != null) {
				    secondaryPlayer.prepare(currentSource, url);
			    }
			    break;
	    }
    }
    public void pause() {
    	// Resetting the type first makes isPlaying false and turns resume and reportEvent into
    	// no-ops until setSource runs again. Both players are then stopped if they are playing,
    	// whatever the old type was.
    	setPlayerType(0);
	    Player player=(Player)primaryPlayer;

	    if (player != null && player.isPlaying()) {
		    primaryPlayer.stop();
	    }
	    if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
		    secondaryPlayer.stop();
	    }
    }
    public final void setPlayerType(int type) {
	    playerType = type;
    }
}
