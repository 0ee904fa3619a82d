/*
 * A plain holder for one notification with public String fields, where day and month are kept
 * apart from date.
 */
package com.oblara.research.bestmarketing.marketingresearch.Model;

public class ModelNotification {
    public String id;
    public String type;
    public String title;
    public String message;
    public String status;
    public String date;
    public String day;
    public String month;
}
