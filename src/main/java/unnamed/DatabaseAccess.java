/*
 * Lookup operations, most keyed by a message, token, token id or ruleset name, each returning its
 * own result type. Several return the general ApiResult, so callers must inspect or cast the
 * result to use its specific fields. Most methods declare Exception, so callers must catch or
 * rethrow it; the few that do not are marked below.
 */
package unnamed;

public interface DatabaseAccess {
    public ProfileData openSession() throws Exception;

    public ParsedResponse findRecord(String message) throws Exception;

    public ApiResult findItem(String token,
            int tokenKind) throws Exception;

    public ErrorInfo2 findLink(String message,
            String tokenId) throws Exception;

    public ReportData findPair(String message,
            String tokenId) throws Exception;

    public EntryResult findEntry(String rulesetName) throws Exception;

    /**
     * Declares no checked exception, so callers need no try block, and an implementation cannot
     * throw a checked exception from it.
     */
    public ApiResult findEntryAt(String message,
            int tokenKind);

    public EntryQueue getSummary() throws Exception;

    public EventItem getCatalog() throws Exception;

    public ErrorInfo findIndex(String token,
            String tokenId) throws Exception;

    public DefaultParseResult findMember(String message) throws Exception;

    /**
     * Takes a message and an int kind, like findEntryAt, but unlike that method it declares
     * Exception.
     */
    public ApiResult findMemberAt(String message,
            int tokenKind) throws Exception;

    public ApiResult findDocument(String rulesetName) throws Exception;

    public EventResult findEvent(String tokenId) throws Exception;

    public LoginResponse findRule(String message) throws Exception;

    public ApiResult findGroup(String rulesetName) throws Exception;

    /**
     * findHandle, findProfile, findKeyEntry, findPolicy and findTag also declare no checked
     * exception.
     */
    public ApiResult findHandle(String message);

    public Report findFolder(String message) throws Exception;

    public SimpleSection findProfile(String message);

    public ApiResult findKeyEntry(String message);

    public FileResult findFile(String rulesetName) throws Exception;

    public ApiResult findMark(String token) throws Exception;

    public ItemListResult findNote(String message) throws Exception;

    public SimpleSection findPolicy(String message);

    public MenuResponse findPage(String tokenId) throws Exception;

    /**
     * Returns a ChildNode, whose children list holds LabeledItem entries.
     */
    public ChildNode findNode(String message) throws Exception;

    public ApiResult findRoute(String message) throws Exception;

    public SelectedItem findSchema(String rulesetName) throws Exception;

    public MonthYearModel findTag(String message);

    public TopicResult findTopic(String rulesetName) throws Exception;

    public SessionResponse findSession(String message) throws Exception;

    public ApiResult findWindow(String token) throws Exception;

    public JsonModel findTable(String rulesetName) throws Exception;

    public ListContainer findBlob(String message) throws Exception;
}
