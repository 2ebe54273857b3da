/*
 * Holds one browse result's records, split by DNS record type: PTR, SRV, A, AAAA and TXT. The
 * constructor stores the given lists themselves, so later changes to them show through.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The records of one browse result.
 */
public final class DnsResponse {
    public final ArrayList ptrRecords;
    public final ArrayList srvRecords;
    public final ArrayList aRecords;
    public final ArrayList aaaaRecords;
    public final ArrayList txtRecords;

    public DnsResponse(ArrayList ptrRecords, ArrayList srvRecords, ArrayList aRecords, ArrayList aaaaRecords, ArrayList txtRecords) {
        this.ptrRecords = ptrRecords;
        this.srvRecords = srvRecords;
        this.aRecords = aRecords;
        this.aaaaRecords = aaaaRecords;
        this.txtRecords = txtRecords;
    }
}
