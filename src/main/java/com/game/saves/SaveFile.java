/*
 * Reads or writes a save as little-endian 32-bit ints in (tag, value) records. Value 1 opens a
 * block, 2 closes it, 3 precedes a 0-terminated string and 4 precedes a long. Each label has two
 * slot files plus a "-0" selector naming the one written last. A writer targets the other slot and
 * repoints the selector only in close, so the previous save survives an interrupted write.
 */
package com.game.saves;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveFile {

	/**
	 * The header last read by readHeader.
	 */
	int tag, value;
	final int bufferSize = 8192;
	String path = "";
	boolean open = false;

	FileHandle file;
	OutputStream out;
	InputStream in;

	SaveFile(String label, boolean write) {
		// If "save-0" holds "save-1", a writer opens "save-2" and a reader opens "save-1".
		path = write ? nextSlotPath(label) : resolveSlot(label);
		file = Gdx.files.local(path);
		if (write) {
			out = file.write(false, bufferSize);
			if (out != null) {
				open = true;
			}
		} else {
			// A missing file just leaves open false.
			if (file.exists()) {
				in = file.read(bufferSize);
				if (in != null) {
					open = true;
				}
			}
		}
	}

	// The "-0" file holds the path of the slot ("-1" or "-2") that was written last.
	static String resolveSlot(String label) {
		try {
			FileHandle sel = Gdx.files.local(label + "-0");
			if (sel != null && sel.exists()) {
				String which = sel.readString();
				if (which.equalsIgnoreCase(label + "-2")) {
					return which;
				}
			}
		} catch (GdxRuntimeException ex) {
		}
		// A missing or unreadable selector, or any content other than label-2, resolves to
		// label-1.
		return label + "-1";
	}

	String nextSlotPath(String label) {
		String current = resolveSlot(label);
		return label + (current.endsWith("-1") ? "-2" : "-1");
	}

	void writeSlotFile(String slotPath) {
		// Drops the two-character slot suffix, so "save-2" yields the label "save".
		String label = slotPath.substring(0, slotPath.length() - 2);
		try {
			FileHandle sel = Gdx.files.local(label + "-0");
			if (sel != null) {
				sel.writeString(slotPath, false);
			}
		} catch (GdxRuntimeException ex) {
		}
	}

	public boolean isOpen() {
		return open;
	}

	final void writeInt(int i) throws IOException {
		// OutputStream.write keeps only the low 8 bits, so each shift emits the next byte, lowest
		// first.
		out.write(i);
		out.write(i >> 8);
		out.write(i >> 16);
		out.write(i >> 24);
	}

	final int readInt() throws IOException {
		int i = 0;
		i |= in.read();
		i |= (in.read() << 8);
		i |= (in.read() << 16);
		int last = in.read();
		if (last == -1) {
			throw new IOException("GameFile.readInt: EOF.");
		}
		// Bytes 01 00 00 00 read back as 1.
		i |= (last << 24);
		return i;
	}

	public final void writeIntPair(int tag, int value) throws IOException {
		writeInt(tag);
		writeInt(value);
	}

	public final void writeString(int tag, String text) throws IOException {
		// Layout is a (tag, 3) header, then one int per char, then a 0 terminator. A null text
		// is written as an empty string. The text must not contain char 0, or readString stops
		// there.
		writeIntPair(tag, 3);
		for (int i = 0; text != null && i < text.length(); i++) {
			writeInt(text.charAt(i));
		}
		writeInt(0);
	}

	public final String readString() throws IOException {
		StringBuffer buf = new StringBuffer(64);
		for (;;) {
			int i = readInt();
			if (i == 0) {
				break;
			}
			buf.append((char) i);
		}
		return buf.toString();
	}

	public final void writeLong(int tag, long l) throws IOException {
		writeIntPair(tag, 4);
		writeInt((int) (l >> 32));
		writeInt((int) l);
	}

	public final long readLong() throws IOException {
		long lng = ((long) readInt() << 32);
		// Masking stops a negative low half from sign-extending over the high half: a low half of
		// -1 becomes 0xFFFFFFFF, not all ones in 64 bits.
		lng |= readInt() & 0xFFFFFFFFL;
		return lng;
	}

	public final void writeStartTag(int tag) throws IOException {
		writeIntPair(tag, 1);
	}

	public final void writeEndTag(int tag) throws IOException {
		writeIntPair(tag, 2);
	}

	public final void close() {
		if (out != null) {
			try {
				out.flush();
				out.close();
				out = null;

				// Reached only after flush and close succeed.
				writeSlotFile(path);
			} catch (IOException ex) {
			}
		}
		StreamUtils.closeQuietly(in);
	}

	public final int readHeader() throws IOException {
		tag = readInt();
		value = readInt();
		return tag;
	}

	// True unless the header just read is the given tag with value 2 (the end marker).
	public final boolean isHeaderMismatch(int tag) throws IOException {
		readHeader();
		return (this.tag != tag || value != 2);
	}

	public final int getTag() {
		return tag;
	}

	public final int getValue() {
		return value;
	}

}
