/*
 * Carries a scanner mode, a short range and a query text as public fields set by its one
 * constructor.
 */
package dev.buildtool.finetech.launcher;

import dev.buildtool.finetech.scanner.ScannerItem;

public class SearchPacket {
	public ScannerItem.Mode mode;
	public short range;
	public String query;

	public SearchPacket(ScannerItem.Mode mode, short range, String query) {
		this.mode = mode;
		this.range = range;
		this.query = query;
	}
}
