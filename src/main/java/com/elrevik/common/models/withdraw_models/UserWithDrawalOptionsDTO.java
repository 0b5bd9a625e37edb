/*
 * Serializable description of one withdrawal option: title, icon, click URL, event name, fees and
 * fee text, account information, an id, a mini app model, a phone number and a free-form string
 * map. Two kinds are held side by side, a HomeDataActionType in type and a WithDrawalType in
 * withDrawalType, and the class does not tie them together. Every member is a plain getter or
 * setter with no checks.
 */
package com.elrevik.common.models.withdraw_models;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class UserWithDrawalOptionsDTO implements Serializable {
    private String accountInformation;
    private String appIconUrl;
    private String clickUrl;
    /**
     * The getter returns the same map reference it was given, so a caller who changes it changes
     * this object's map too. The map is null until set.
     */
    private Map<String, String> dataMap;
    private String eventName;
    /**
     * id is an Integer and may be null.
     */
    private Integer id;
    /**
     * isDefault is a nullable Boolean behind getDefault and setDefault. isOpen and toDeleteFirst
     * are primitive booleans that read false until set.
     */
    private Boolean isDefault;
    private boolean isOpen;
    private MiniAppModel miniAppModel;
    private String paytmPhone;
    /**
     * Processing fees are held as a string, separate from the display text in processingFeesText,
     * and nothing here computes or formats a fee.
     */
    private String processingFees;
    private String processingFeesText;
    private String title;
    private boolean toDeleteFirst;
    private HomeDataActionType type;
    private WithDrawalType withDrawalType;

    public String getAccountInformation() {
        return accountInformation;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getId() {
        return id;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public String getPaytmPhone() {
        return paytmPhone;
    }

    public String getProcessingFees() {
        return processingFees;
    }

    public String getProcessingFeesText() { return processingFeesText; }

    public String getTitle() {
        return title;
    }

    public HomeDataActionType getType() {
        return type;
    }

    public WithDrawalType getWithDrawalType() {
        return withDrawalType;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isToDeleteFirst() {
        return toDeleteFirst;
    }

    public void setAccountInformation(String accountInformation) {
        this.accountInformation = accountInformation;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPaytmPhone(String paytmPhone) {
        this.paytmPhone = paytmPhone;
    }

    public void setProcessingFees(String processingFees) {
        this.processingFees = processingFees;
    }

    public void setProcessingFeesText(String processingFeesText) { this.processingFeesText = processingFeesText;}

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToDeleteFirst(boolean toDeleteFirst) {
        this.toDeleteFirst = toDeleteFirst;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }

    public void setWithDrawalType(WithDrawalType withDrawalType) {
        this.withDrawalType = withDrawalType;
    }
}
