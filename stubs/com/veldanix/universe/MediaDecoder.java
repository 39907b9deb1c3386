/*
 * Stand-in for the phone's media decoder, a host part and not game code. Robolectric's MediaPlayer
 * only plays data sources it has been told about; this reads each raw WAV resource's length from its
 * header and registers the resource's URI with that duration, as a decoder would report it.
 */
package com.veldanix.universe;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public final class MediaDecoder {

	private MediaDecoder() {
	}

	public static void decode(Context context, int... rawIds) throws IOException {
		for (int id : rawIds) {
			byte[] header = new byte[44];
			try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(id))) {
				in.readFully(header);
			}
			ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
			// Assumes a plain 44-byte WAV header, with the data size at byte 40 and the byte rate
			// at byte 28, whereas a real decoder walks the chunks.
			int millis = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + id),
					new ShadowMediaPlayer.MediaInfo(millis, 0));
		}
	}
}
