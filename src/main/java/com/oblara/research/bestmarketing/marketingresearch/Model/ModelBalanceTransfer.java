package com.oblara.research.bestmarketing.marketingresearch.Model;

/**
 * One wallet transfer request of the user's history.
 */
public class ModelBalanceTransfer {
    /**
     * Every value, amount and date included, stays a string as received.
     */
    public String wallet_name;
    public String mobile_no;
    public String amount;
    public String status;
    public String date;
}
