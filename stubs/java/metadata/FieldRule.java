// Stand-in for a Facebook SDK internal (facebook-core keeps MetadataRule's members
// package-private): a rule that marks an input's text as user data under key when the text
// matches pattern and a label of the field or its siblings holds one of the keywords.
package metadata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FieldRule {
    public static final List<FieldRule> rules = new CopyOnWriteArrayList<>();
    public final String key;
    public final List<String> keywords;
    public final String pattern;

    public FieldRule(String key, List<String> keywords, String pattern) {
        this.key = key;
        this.keywords = keywords;
        this.pattern = pattern;
    }
}
