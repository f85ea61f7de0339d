/*
 * Reads the current Tron block header from the node and flattens it into a BlockHeaderInfo.
 * BlockHeader and RawData nest the same way the JSON nests, and @Json names map the snake_case
 * keys onto them. toBlockHeaderInfo walks down both levels and puts defaults in for anything
 * absent. blockID is shown only by toString and is not passed on to the model.
 */
package app.wallet.api;

import app.model.BlockHeaderInfo;
import com.squareup.moshi.Json;

/**
 * Reply of WalletApi.getNowBlock in the Tron node's getnowblock shape:
 * {"blockID", "block_header": {"raw_data": {number, txTrieRoot, witness_address, parentHash, version,
 * timestamp}}}. Hashes and the witness address are hex strings.
 */
public final class NowBlockResponse {
    private final String blockID;
    @Json(name = "block_header")
    private final BlockHeader blockHeader;

    public NowBlockResponse(String blockID, BlockHeader blockHeader) {
        this.blockID = blockID;
        this.blockHeader = blockHeader;
    }

    /**
     * A missing header or field gives 0 for numbers and "" for hex strings.
     */
    public final BlockHeaderInfo toBlockHeaderInfo() {
        // A null block_header and a null raw_data both end in the same all-null RawData, so the
        // mapping below needs just one null check per field.
        RawData raw = blockHeader != null ? blockHeader.rawData : null;
        if (raw == null) {
            raw = new RawData(null, null, null, null, null, null);
        }
        // The model takes timestamp second, before the hex strings, which differs from the JSON
        // order; number and timestamp are both long, so swapping them would compile silently.
        return new BlockHeaderInfo(
                raw.number != null ? raw.number : 0L,
                raw.timestamp != null ? raw.timestamp : 0L,
                raw.txTrieRoot == null ? "" : raw.txTrieRoot,
                raw.witnessAddress == null ? "" : raw.witnessAddress,
                raw.parentHash == null ? "" : raw.parentHash,
                raw.version != null ? raw.version : 0);
    }

    @Override
    public String toString() {
        return "NowBlockResponse(blockID=" + blockID + ", blockHeader=" + blockHeader + ')';
    }

    public static final class BlockHeader {
        @Json(name = "raw_data")
        private final RawData rawData;

        public BlockHeader(RawData rawData) {
            this.rawData = rawData;
        }

        @Override
        public String toString() {
            return "BlockHeader(rawData=" + rawData + ')';
        }
    }

    /**
     * Every field is boxed so a missing key stays null; number and timestamp are Long because
     * block numbers and timestamps can exceed the int range.
     */
    public static final class RawData {
        private final Long number;
        private final String txTrieRoot;
        @Json(name = "witness_address")
        private final String witnessAddress;
        private final String parentHash;
        private final Integer version;
        private final Long timestamp;

        public RawData(Long number, String txTrieRoot, String witnessAddress, String parentHash, Integer version,
                Long timestamp) {
            this.number = number;
            this.txTrieRoot = txTrieRoot;
            this.witnessAddress = witnessAddress;
            this.parentHash = parentHash;
            this.version = version;
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "RawData(number=" + number + ", txTrieRoot=" + txTrieRoot + ", witnessAddress=" + witnessAddress
                    + ", parentHash=" + parentHash + ", version=" + version + ", timestamp=" + timestamp + ')';
        }
    }
}
