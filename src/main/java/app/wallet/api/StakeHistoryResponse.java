/*
 * Moshi-facing shape of a stake history reply: an optional data block holding client name and
 * email plus two optional lists of stake entries, stakes and unstakes. toStakeHistory walks that
 * tree and builds a StakeHistoryModel, mapping each StakeItem through toStake. Every missing level
 * (data, a list wrapper, or its items) collapses to an empty string or an empty list, so the model
 * is built even from an empty reply. The nested classes only carry data and value equality; the
 * conversion logic lives in toStakeHistory and toStake.
 */
package app.wallet.api;

import app.model.StakeHistoryItem;
import app.model.StakeHistoryModel;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class StakeHistoryResponse {
    private final StakeHistoryDataResponse data;

    public StakeHistoryResponse(StakeHistoryDataResponse data) {
        this.data = data;
    }

    public final StakeHistoryModel toStakeHistory() {
        // Null data and null field both fall back to "", so the model never receives a null name
        // or email.
        String clientEmail = data != null && data.getClientEmail() != null ? data.getClientEmail() : "";
        String clientName = data != null && data.getClientName() != null ? data.getClientName() : "";
        StakesResponse stakes;
        List<StakeHistoryItem> items;
        // The assignment inside the condition caches data.getStakes() in stakes. It runs only
        // after data != null has passed, so short-circuit evaluation keeps it from dereferencing
        // null. The list is presized to the source size because each item maps to exactly one
        // output entry.
        if (data != null && (stakes = data.getStakes()) != null && stakes.getItems() != null) {
            items = new ArrayList<>(stakes.getItems().size());
            for (StakeItem item : stakes.getItems()) {
                // Null elements inside the items list are not skipped, so each element must be
                // non-null for toStake to be callable.
                items.add(item.toStake());
            }
        } else {
            // The empty fallback is the immutable Collections.emptyList(), while the populated
            // branch yields a mutable ArrayList. Code that receives the model's lists cannot rely
            // on being able to add to them.
            items = Collections.emptyList();
        }
        StakesResponse unstakes;
        List<StakeHistoryItem> unstakeItems;
        // Same null-guarded mapping as for stakes, applied to the unstakes wrapper. A reply with
        // stakes but no "un-stakes" key yields a populated first list and an empty second one.
        if (data != null && (unstakes = data.getUnstakes()) != null && unstakes.getItems() != null) {
            unstakeItems = new ArrayList<>(unstakes.getItems().size());
            for (StakeItem item : unstakes.getItems()) {
                unstakeItems.add(item.toStake());
            }
        } else {
            unstakeItems = Collections.emptyList();
        }
        // Arguments go in name-then-email order, the reverse of the order in which they were
        // computed above.
        return new StakeHistoryModel(clientName, clientEmail, items, unstakeItems);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StakeHistoryResponse)) {
            return false;
        }
        StakeHistoryResponse other = (StakeHistoryResponse) o;
        return Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "StakeHistoryResponse(data=" + data + ')';
    }

    /**
     * The data block of the reply. Every field may be null, because the accessors are plain
     * getters and all null handling happens in toStakeHistory.
     */
    public static final class StakeHistoryDataResponse {
        private final String clientName;
        private final String clientEmail;
        private final StakesResponse stakes;
        /**
         * The JSON key contains a hyphen, which cannot be a Java identifier, so Moshi is told to
         * read "un-stakes" into this field.
         */
        @Json(name = "un-stakes")
        private final StakesResponse unstakes;

        public StakeHistoryDataResponse(String clientName, String clientEmail, StakesResponse stakes,
                StakesResponse unstakes) {
            this.clientName = clientName;
            this.clientEmail = clientEmail;
            this.stakes = stakes;
            this.unstakes = unstakes;
        }

        public final String getClientEmail() {
            return clientEmail;
        }

        public final String getClientName() {
            return clientName;
        }

        public final StakesResponse getStakes() {
            return stakes;
        }

        public final StakesResponse getUnstakes() {
            return unstakes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StakeHistoryDataResponse)) {
                return false;
            }
            StakeHistoryDataResponse other = (StakeHistoryDataResponse) o;
            return Objects.equals(clientName, other.clientName)
                    && Objects.equals(clientEmail, other.clientEmail)
                    && Objects.equals(stakes, other.stakes)
                    && Objects.equals(unstakes, other.unstakes);
        }

        @Override
        public int hashCode() {
            int result = Objects.hashCode(clientName) * 31;
            result = (result + Objects.hashCode(clientEmail)) * 31;
            result = (result + Objects.hashCode(stakes)) * 31;
            return result + Objects.hashCode(unstakes);
        }

        @Override
        public String toString() {
            return "StakeHistoryDataResponse(clientName=" + clientName + ", clientEmail=" + clientEmail
                    + ", stakes=" + stakes + ", unstakes=" + unstakes + ')';
        }
    }

    /**
     * Wrapper around one list of stake entries. The list itself may be null, and toStakeHistory
     * treats that like an absent wrapper.
     */
    public static final class StakesResponse {
        private final List<StakeItem> items;

        public StakesResponse(List<StakeItem> items) {
            this.items = items;
        }

        public final List<StakeItem> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StakesResponse)) {
                return false;
            }
            StakesResponse other = (StakesResponse) o;
            return Objects.equals(items, other.items);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(items);
        }

        @Override
        public String toString() {
            return "StakesResponse(items=" + items + ')';
        }
    }

    public static final class StakeItem {
        /**
         * Moshi maps these JSON keys to the differently named fields date and senderAddress.
         * stake_id and amount are read under their own names.
         */
        @Json(name = "stake_time")
        private final String date;
        private final String amount;
        private final String stake_id;
        @Json(name = "sender_wallet_address")
        private final String senderAddress;

        public StakeItem(String date, String amount, String stake_id, String senderAddress) {
            this.date = date;
            this.amount = amount;
            this.stake_id = stake_id;
            this.senderAddress = senderAddress;
        }

        /**
         * Each null field becomes "". The model is filled in date, amount, sender address, stake
         * id order, which is not the field declaration order. For example, an entry with only
         * stake_id "7" set yields ("", "", "", "7").
         */
        public final StakeHistoryItem toStake() {
            return new StakeHistoryItem(
                    date == null ? "" : date,
                    amount == null ? "" : amount,
                    senderAddress == null ? "" : senderAddress,
                    stake_id != null ? stake_id : "");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StakeItem)) {
                return false;
            }
            StakeItem other = (StakeItem) o;
            return Objects.equals(date, other.date)
                    && Objects.equals(amount, other.amount)
                    && Objects.equals(stake_id, other.stake_id)
                    && Objects.equals(senderAddress, other.senderAddress);
        }

        @Override
        public int hashCode() {
            int result = Objects.hashCode(date) * 31;
            result = (result + Objects.hashCode(amount)) * 31;
            result = (result + Objects.hashCode(stake_id)) * 31;
            return result + Objects.hashCode(senderAddress);
        }

        @Override
        public String toString() {
            return "Items(date=" + date + ", amount=" + amount + ", stake_id=" + stake_id + ", senderAddress="
                    + senderAddress + ')';
        }
    }
}
