/*
 * Empty interface that ConversationDaoImpl implements; it declares no methods.
 */
package app.db.dao;

public abstract interface ConversationDao
{
}
