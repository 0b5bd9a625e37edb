/*
 * Carries one user's profile, login and wallet figures as a mutable bean with a no-argument
 * constructor and a getter and setter per field. Every field starts null except the Bills91 and
 * Pay91 rank-based discount percentages, which start at 0.0. Only setC91WalletBalance transforms
 * its input: it turns null into 0.0 and passes other values through Utils.roundOffDoubleValue. All
 * other setters store what they are given. Fields can be set in any order, since no setter reads
 * another field.
 */
package com.elrevik.common.models.wallet;

import com.elrevik.common.appdb.utils.Utils;

public class BasicUserDTO {

    /**
     * id and userId are separate fields, and setting one never changes the other, so callers must
     * fill whichever one their reader expects.
     */
    private Long id;

    private String firstName;
    private String lastName;
    private String nickName;
    /**
     * phoneNumber and the later phone field are independent values; countryCode is kept apart and
     * no method here joins it to either.
     */
    private String phoneNumber;
    private String countryCode;

    /**
     * Numeric fields use boxed types, so a getter can return null; unboxing an unset value, as in
     * double g = getGems(), throws NullPointerException.
     */
    private Double gems;
    private Integer transactionAction;
    private String emailId;
    private Boolean enabled;
    /**
     * Held as given; no method here generates, checks or clears this value.
     */
    private Integer currentOtp;
    private String userSource;
    /**
     * referrerCode and the later referralCode are distinct fields with no link between them.
     */
    private String referrerCode;

    /**
     * Both referral counts are stored as given; nothing here checks that activeReferralCount stays
     * at or below totalReferralCount.
     */
    private Long totalReferralCount;
    private Long activeReferralCount;

    private String phone;

    /**
     * Kept as a String, so no date format is parsed or enforced here.
     */
    private String dateOfBirth;
    private Double expectedMonthlyIncome;
    /**
     * occupation, country and city hold object references; the setters store the caller's object
     * itself, so later changes to that object show through this DTO.
     */
    private OccupationDTO occupation;
    private String pincode;

    private Long userId;
    private String status;
    /**
     * Both token strings are stored and returned unchanged; this class does no validation or
     * expiry handling.
     */
    private String jwtToken;
    private String refreshToken;
    /**
     * createdAt is a Long whose unit and epoch are not fixed by this class.
     */
    private Long createdAt;

    private Double balance;
    private Double boardCoin;

    /**
     * Unlike the other balances, this field is only ever written through its normalising setter,
     * so it is non-null after any set call and null before one.
     */
    private Double c91WalletBalance;
    private Double superWomanWalletBalance;

    private Double gamesWalletBalance;
    private Double shopWalletBalance;
    private Double vipWalletBalance;

    private Double shoppingBalance;
    /**
     * roviTokenBalance is a String, unlike the Double balances around it, so it cannot be summed
     * with them without parsing.
     */
    private String roviTokenBalance;
    private Integer adsMode;
    private String appName;
    /**
     * The Boolean fields named with an is prefix have accessors without it (getWithDrawalEnabled,
     * getOTPVerified, getAlreadySignup, getRandomNickname). Tools that derive names from accessors
     * therefore see different property names from tools that read fields.
     */
    private Boolean isWithDrawalEnabled;
    private Boolean isOTPVerified;

    private String xmppUserId;
    private Boolean isAlreadySignup;
    private Boolean otpMsgSent;

    private String gender;
    /**
     * Stored as given; no setter adds withdrawals to this running total.
     */
    private Double totalWithdrawlTillDate;

    private String referralCode;
    private Long level;
    private String userRank;
    private Long refererUserId;
    private Boolean isRandomNickname;
    private String profileImageUrl;
    private CountryDTO country;
    private CityDTO city;

    /**
     * Only these first two percentages start as null. The next two start at 0.0, so a fresh
     * instance returns 0.0 for Bills91 and Pay91 but null for the wallet and Mcash percentages.
     */
    private Double rankBasedWalletDiscountPercentage;
    private Double rankBasedMcashDiscountPercentage;
    private Double rankBasedBills91WalletDiscountPercentage =0.0;
    private Double rankBasedPay91WalletDiscountPercentage = 0.0;

    /**
     * Maps null to 0.0 so the balance reads as a number even when the source omitted it; any other
     * value is replaced by the result of Utils.roundOffDoubleValue before it is stored. Example:
     * setC91WalletBalance(null) followed by getC91WalletBalance() returns 0.0.
     */
    public void setC91WalletBalance(Double c91WalletBalance) {
        if (c91WalletBalance == null) {
            this.c91WalletBalance = 0.0;
        } else {
            this.c91WalletBalance = Utils.roundOffDoubleValue(c91WalletBalance);
        }
    }

    public Long getActiveReferralCount() {
        return activeReferralCount;
    }

    public Integer getAdsMode() {
        return adsMode;
    }

    /**
     * Returns the isAlreadySignup field, which is null when never set, so
     * Boolean.TRUE.equals(getAlreadySignup()) is the null-tolerant test.
     */
    public Boolean getAlreadySignup() {
        return isAlreadySignup;
    }

    public String getAppName() {
        return appName;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getBoardCoin() {
        return boardCoin;
    }

    /**
     * Returns the normalised value stored by setC91WalletBalance, or null if that setter has not
     * run yet.
     */
    public Double getC91WalletBalance() {
        return c91WalletBalance;
    }

    public CityDTO getCity() {
        return city;
    }

    public CountryDTO getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Integer getCurrentOtp() {
        return currentOtp;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Boolean wrapper: if (getEnabled()) throws NullPointerException when enabled was never set.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public Double getExpectedMonthlyIncome() {
        return expectedMonthlyIncome;
    }

    public String getFirstName() {
        return firstName;
    }

    public Double getGamesWalletBalance() {
        return gamesWalletBalance;
    }

    public Double getGems() {
        return gems;
    }

    public String getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * level is a Long and userRank a String; no method here derives one from the other.
     */
    public Long getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public Boolean getOTPVerified() {
        return isOTPVerified;
    }

    public OccupationDTO getOccupation() {
        return occupation;
    }

    public Boolean getOtpMsgSent() {
        return otpMsgSent;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public Boolean getRandomNickname() {
        return isRandomNickname;
    }

    public Double getRankBasedBills91WalletDiscountPercentage() {
        return rankBasedBills91WalletDiscountPercentage;
    }

    public Double getRankBasedMcashDiscountPercentage() {
        return rankBasedMcashDiscountPercentage;
    }

    public Double getRankBasedPay91WalletDiscountPercentage() {
        return rankBasedPay91WalletDiscountPercentage;
    }

    public Double getRankBasedWalletDiscountPercentage() {
        return rankBasedWalletDiscountPercentage;
    }

    public Long getRefererUserId() {
        return refererUserId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRoviTokenBalance() {
        return roviTokenBalance;
    }

    public Double getShopWalletBalance() {
        return shopWalletBalance;
    }

    public Double getShoppingBalance() {
        return shoppingBalance;
    }

    public String getStatus() {
        return status;
    }

    public Double getSuperWomanWalletBalance() {
        return superWomanWalletBalance;
    }

    public Long getTotalReferralCount() {
        return totalReferralCount;
    }

    public Double getTotalWithdrawlTillDate() {
        return totalWithdrawlTillDate;
    }

    public Integer getTransactionAction() {
        return transactionAction;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserSource() {
        return userSource;
    }

    public Double getVipWalletBalance() {
        return vipWalletBalance;
    }

    public Boolean getWithDrawalEnabled() {
        return isWithDrawalEnabled;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setActiveReferralCount(Long activeReferralCount) {
        this.activeReferralCount = activeReferralCount;
    }

    public void setAdsMode(Integer adsMode) {
        this.adsMode = adsMode;
    }

    public void setAlreadySignup(Boolean alreadySignup) {
        isAlreadySignup = alreadySignup;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * setBalance and the other wallet balance setters store the value as given, null included,
     * with no rounding; only setC91WalletBalance rounds.
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBoardCoin(Double boardCoin) {
        this.boardCoin = boardCoin;
    }

    public void setCity(CityDTO city) {
        this.city = city;
    }

    public void setCountry(CountryDTO country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentOtp(Integer currentOtp) {
        this.currentOtp = currentOtp;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpectedMonthlyIncome(Double expectedMonthlyIncome) {
        this.expectedMonthlyIncome = expectedMonthlyIncome;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGamesWalletBalance(Double gamesWalletBalance) {
        this.gamesWalletBalance = gamesWalletBalance;
    }

    public void setGems(Double gems) {
        this.gems = gems;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Assigns isOTPVerified from the parameter named OTPVerified, and a null argument stays null.
     */
    public void setOTPVerified(Boolean OTPVerified) {
        isOTPVerified = OTPVerified;
    }

    public void setOccupation(OccupationDTO occupation) {
        this.occupation = occupation;
    }

    public void setOtpMsgSent(Boolean otpMsgSent) {
        this.otpMsgSent = otpMsgSent;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setRandomNickname(Boolean randomNickname) {
        isRandomNickname = randomNickname;
    }

    /**
     * Accepts null, which replaces the 0.0 start value, so a caller that reads this later must
     * handle null again.
     */
    public void setRankBasedBills91WalletDiscountPercentage(Double rankBasedBills91WalletDiscountPercentage) {
        this.rankBasedBills91WalletDiscountPercentage = rankBasedBills91WalletDiscountPercentage;
    }

    public void setRankBasedMcashDiscountPercentage(Double rankBasedMcashDiscountPercentage) {
        this.rankBasedMcashDiscountPercentage = rankBasedMcashDiscountPercentage;
    }

    public void setRankBasedPay91WalletDiscountPercentage(Double rankBasedPay91WalletDiscountPercentage) {
        this.rankBasedPay91WalletDiscountPercentage = rankBasedPay91WalletDiscountPercentage;
    }

    public void setRankBasedWalletDiscountPercentage(Double rankBasedWalletDiscountPercentage) {
        this.rankBasedWalletDiscountPercentage = rankBasedWalletDiscountPercentage;
    }

    public void setRefererUserId(Long refererUserId) {
        this.refererUserId = refererUserId;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRoviTokenBalance(String roviTokenBalance) {
        this.roviTokenBalance = roviTokenBalance;
    }

    public void setShopWalletBalance(Double shopWalletBalance) {
        this.shopWalletBalance = shopWalletBalance;
    }

    public void setShoppingBalance(Double shoppingBalance) {
        this.shoppingBalance = shoppingBalance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuperWomanWalletBalance(Double superWomanWalletBalance) {
        this.superWomanWalletBalance = superWomanWalletBalance;
    }

    public void setTotalReferralCount(Long totalReferralCount) {
        this.totalReferralCount = totalReferralCount;
    }

    public void setTotalWithdrawlTillDate(Double totalWithdrawlTillDate) {
        this.totalWithdrawlTillDate = totalWithdrawlTillDate;
    }

    public void setTransactionAction(Integer transactionAction) {
        this.transactionAction = transactionAction;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public void setVipWalletBalance(Double vipWalletBalance) {
        this.vipWalletBalance = vipWalletBalance;
    }

    public void setWithDrawalEnabled(Boolean withDrawalEnabled) {
        isWithDrawalEnabled = withDrawalEnabled;
    }

    /**
     * Stored unchanged; like the other plain setters it does no trimming or format check.
     */
    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }
}
