/*
 * Holds a MessageDao in a final field that the constructor sets once.
 */
package app.repository;

import app.db.dao.MessageDao;

public final class DaoHolder {
    public final MessageDao dao;

    public DaoHolder(MessageDao dao) {
        super();
        this.dao = dao;
    }
}
