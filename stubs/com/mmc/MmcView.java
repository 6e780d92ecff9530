// Stand-in for the MMC SDK's channel strip: a plain LinearLayout that shows no ad until channels
// are added.

package com.mmc;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.Vector;

import unnamed.ChannelHandler;
import unnamed.CommandHandler;

/**
 * Channels stay null until setChannels; the handler and command handler are built once at
 * construction.
 */
public class MmcView extends LinearLayout {
	public Handler handler;
	private final Activity activity;
	private Vector channels;
	private final Vector<Boolean> clickStates = new Vector<Boolean>();
	private final CommandHandler commandHandler;

	public MmcView(Activity activity) {
		super(activity);
		this.activity = activity;
		this.handler = new ChannelHandler(this);
		this.commandHandler = new CommandHandler(activity);
	}

	public static Activity getActivity(MmcView v) { return v.activity; }
	public static Vector getChannels(MmcView v) { return v.channels; }
	public static void setChannels(MmcView v, Vector channels) { v.channels = channels; }
	public static Vector<Boolean> getClickStates(MmcView v) { return v.clickStates; }
	public static CommandHandler getCommandHandler(MmcView v) { return v.commandHandler; }
}
