package aries.org.objectweb.asm.util;

import org.objectweb.asm.Label;

import java.util.Map;

/**
 * Optional Textifier extension interface.
 */
public interface TextifierSupport extends org.objectweb.asm.util.TextifierSupport {

	/**
	 * Prints a disassembled view of the given annotation.
	 *
	 * @param stringBuilder
	 *            builder to write text in
	 * @param labelNames
	 *            map with pairs (label, uniqueString)
	 */
	public void textify(final StringBuilder stringBuilder,
			final Map<Label, String> labelNames);
}
