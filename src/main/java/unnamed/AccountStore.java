/*
 * Keeps accounts as JSON strings in a UserSession made from the context, and turns stored strings
 * into objects with the given parser. withAccount merges a new account JSON into the stored set:
 * it parses each entry with ItemParser, drops the one whose key matches the new one, and adds the
 * new string. saveAccount writes that merged set back. getAllAccounts parses every stored string
 * into an AccountList.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AccountStore implements AccountProvider {

    public final UserSession prefs;
    public final BaseMenuParser mapper;

    public AccountStore(Context context, BaseMenuParser mapper) {
        this.prefs = UserSession.create(context);
        this.mapper = mapper;
    }

    @Override
    public ParsedResponse getProfile(String org) {
        // The org argument is not read; the stored user id string is parsed and cast.
        return (ParsedResponse)this.mapper.parse(this.prefs.getUserId());
    }

    @Override
    public String getToken() {
        return this.prefs.getAuthToken();
    }

    @Override
    public Set<String> getData() {
        return this.prefs.getAccountIds();
    }

    public AccountList getAllAccounts() {
        Set<String> accountsList = this.prefs.getAccountIds();
        AccountList accountList = new AccountList();

        // A missing account set gives an empty list, not null.
        if (accountsList != null) {
            for (String account : accountsList)
                accountList.items.add((ListItem)this.mapper.parse(account));
        }

        return accountList;
    }

    @Override
    public ProfileData getCurrentUser() {
        return (ProfileData)this.mapper.parse(this.prefs.getActiveUserId());
    }

    public final Set<String> withAccount(String newAccountJson) {
        String existingKey = null;
        boolean keyExists = false;

        Set<String> accountsList = this.prefs.getAccountIds();
        if (accountsList != null) {
            ListItem newItem = (new ItemParser()).parse(newAccountJson);

            for (String accountJson : accountsList) {
                ListItem existingItem = (new ItemParser()).parse(accountJson);
                // Keys are compared ignoring case; if several stored entries match, only the last
                // one found is removed.
                if (existingItem.key.equalsIgnoreCase(newItem.key)) {
                    keyExists = true;
                    existingKey = accountJson;
                }
            }
            if (keyExists) {
                accountsList.remove(existingKey);
            }
        } else {
            // Create a new set if none exists.
            accountsList = new HashSet<>();
        }
        accountsList.add(newAccountJson);

        return accountsList;
    }

    // Synchronized so that reading, merging and storing the account set happen together.
    public synchronized void saveAccount(String newAccountJson) {
        prefs.saveAccounts(withAccount(newAccountJson));
    }
}
