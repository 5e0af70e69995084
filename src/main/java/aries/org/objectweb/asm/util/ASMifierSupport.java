package aries.org.objectweb.asm.util;

import org.objectweb.asm.Label;

import java.util.Map;

/**
 * Optional ASMifier extension interface.
 */
public interface ASMifierSupport extends org.objectweb.asm.util.ASMifierSupport {

	/**
	 * Prints the ASM source code to generate the given annotation.
	 *
	 * @param stringBuilder
	 *            builder to write text in
	 * @param varName
	 *            the name of the Java variable that will contain the visitor.
	 * @param labelNames
	 *            map with pairs (label, uniqueString)
	 */
	public void asmify(final StringBuilder stringBuilder, final String varName,
			final Map<Label, String> labelNames);
}
