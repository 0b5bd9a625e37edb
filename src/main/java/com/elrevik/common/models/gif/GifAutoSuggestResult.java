package com.elrevik.common.models.gif;

import java.util.List;

/**
 * Reply of the GIF service's autocomplete call: the locale it answered in and the suggested
 * search terms, best first. Both stay null until set.
 */
public class GifAutoSuggestResult {
    private String locale;
    private List<String> results;

    public String getLocale() {
        return locale;
    }

    public List<String> getResults() {
        return results;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }
}
