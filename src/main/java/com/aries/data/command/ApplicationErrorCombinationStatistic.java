/*
 * A type with no members.
 */
package com.aries.data.command;

public class ApplicationErrorCombinationStatistic {
}
