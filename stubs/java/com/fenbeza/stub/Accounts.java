// Stand-in for the game server, which is not rebuilt: the player accounts it holds.
package com.fenbeza.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts by name (names compare without case). Balances are in cents: play chips and real money.
 */
public final class Accounts {

    public static final class Account {
        public final String name;
        public final String password;
        public final String email;
        public long chips = 10000;
        public long cash;
        /** Loyalty points in cents, the avatar's index and the rank the portal's header shows. */
        public long points;
        public int avatar;
        public int rank;
        /** Filters the client saved (packet 87), by filter code: the body as sent. */
        final Map<Integer, byte[]> filters = new LinkedHashMap<>();

        Account(String name, String password, String email) {
            this.name = name;
            this.password = password;
            this.email = email;
        }
    }

    private final Map<String, Account> byName = new LinkedHashMap<>();

    public synchronized Account add(String name, String password, String email) {
        Account account = new Account(name, password, email);
        byName.put(name.toLowerCase(), account);
        return account;
    }

    public synchronized Account find(String name) {
        return byName.get(name.toLowerCase());
    }

    /** The account when name and password match, else null. */
    synchronized Account check(String name, String password) {
        Account account = find(name);
        return account != null && account.password.equals(password) ? account : null;
    }

    /** Adds the account and returns null, or returns why it was refused. */
    synchronized String register(String name, String password, String email) {
        if (name.trim().isEmpty() || password.isEmpty()) return "Name and password are required";
        if (find(name) != null) return "The name " + name + " is taken";
        add(name, password, email);
        return null;
    }

    synchronized List<Account> withEmail(String email) {
        List<Account> found = new ArrayList<>();
        for (Account account : byName.values()) {
            if (account.email.equalsIgnoreCase(email)) found.add(account);
        }
        return found;
    }
}
