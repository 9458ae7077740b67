/*
 * Holds a set of link strings and a load status read from a home-page JSON reply, with Gson
 * binding each field to the JSON key named in its annotation. Gson reads and writes the fields
 * directly by reflection, so the getters and setters serve other code and play no part in the
 * mapping. A key missing from the reply leaves its field null, and each setter stores whatever it
 * is given, null included, without checks. Because the class is Serializable, an instance can also
 * travel through Java serialization.
 */
package com.sydador.ai.pojo.apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePageURLResponseModel implements Serializable{

    /**
     * Fixed so that an instance serialized before a recompile still reads back; changing this
     * number, or changing the fields in an incompatible way, makes older serialized copies fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 6684002835027448473L;

    @SerializedName("testsURL")
    @Expose
    private String testsURL;
    /**
     * The key starts with a lowercase b followed by a capital, and the annotation keeps it exact;
     * the accessor pair spells it BSchoolZone, which has no effect on Gson since Gson works on the
     * field.
     */
    @SerializedName("bSchoolZoneURL")
    @Expose
    private String bSchoolZoneURL;
    @SerializedName("marketingArticlesURL")
    @Expose
    private String marketingArticlesURL;
    @SerializedName("articleURL")
    @Expose
    private String articleURL;
    @SerializedName("gamesURL")
    @Expose
    private String gamesURL;
    @SerializedName("currentVideoURL")
    @Expose
    private String currentVideoURL;
    @SerializedName("compendiumURL")
    @Expose
    private String compendiumURL;
    @SerializedName("grammarZoneURL")
    @Expose
    private String grammarZoneURL;
    @SerializedName("amicusAIBotURL")
    @Expose
    private String amicusAIBotURL;
    @SerializedName("ebookURL")
    @Expose
    private String ebookURL;
    @SerializedName("testGymClassicURL")
    @Expose
    private String testGymClassicURL;
    @SerializedName("topicTestsURL")
    @Expose
    private String topicTestsURL;

    /**
     * Unlike its neighbours this field carries a status string rather than a link; the class gives
     * it no meaning and keeps whatever text the reply holds.
     */
    @SerializedName("loadStatus")
    @Expose
    private String loadStatus;
    @SerializedName("gkURL")
    @Expose
    private String gkURL;
    @SerializedName("managementCompassURL")
    @Expose
    private String managementCompassURL;

    public String getTestsURL() {
        return testsURL;
    }

    public void setTestsURL(String testsURL) {
        this.testsURL = testsURL;
    }

    public String getBSchoolZoneURL() {
        return bSchoolZoneURL;
    }

    public void setBSchoolZoneURL(String bSchoolZoneURL) {
        this.bSchoolZoneURL = bSchoolZoneURL;
    }

    public String getMarketingArticlesURL() {
        return marketingArticlesURL;
    }

    public void setMarketingArticlesURL(String marketingArticlesURL) {
        this.marketingArticlesURL = marketingArticlesURL;
    }

    public String getArticleURL() {
        return articleURL;
    }

    public void setArticleURL(String articleURL) {
        this.articleURL = articleURL;
    }

    public String getGamesURL() {
        return gamesURL;
    }

    public void setGamesURL(String gamesURL) {
        this.gamesURL = gamesURL;
    }

    public String getCurrentVideoURL() {
        return currentVideoURL;
    }

    public void setCurrentVideoURL(String currentVideoURL) {
        this.currentVideoURL = currentVideoURL;
    }

    public String getCompendiumURL() {
        return compendiumURL;
    }

    public void setCompendiumURL(String compendiumURL) {
        this.compendiumURL = compendiumURL;
    }

    public String getGrammarZoneURL() {
        return grammarZoneURL;
    }

    public void setGrammarZoneURL(String grammarZoneURL) {
        this.grammarZoneURL = grammarZoneURL;
    }

    public String getAmicusAIBotURL() {
        return amicusAIBotURL;
    }

    public void setAmicusAIBotURL(String amicusAIBotURL) {
        this.amicusAIBotURL = amicusAIBotURL;
    }

    public String getEbookURL() {
        return ebookURL;
    }

    public void setEbookURL(String ebookURL) {
        this.ebookURL = ebookURL;
    }

    public String getTestGymClassicURL() {
        return testGymClassicURL;
    }

    public void setTestGymClassicURL(String testGymClassicURL) {
        this.testGymClassicURL = testGymClassicURL;
    }

    public String getTopicTestsURL() {
        return topicTestsURL;
    }

    public void setTopicTestsURL(String topicTestsURL) {
        this.topicTestsURL = topicTestsURL;
    }

    public String getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }

    public String getManagementCompassURL() {
        return managementCompassURL;
    }

    public void setManagementCompassURL(String managementCompassURL) {
        this.managementCompassURL = managementCompassURL;
    }

    /**
     * The gkURL accessors come after those for managementCompassURL, the reverse of the field
     * order, which has no bearing on the JSON since Gson maps by key.
     */
    public String getGkURL() {
        return gkURL;
    }

    public void setGkURL(String gkURL) {
        this.gkURL = gkURL;
    }
}
