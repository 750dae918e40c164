/*
 * Empty interface that MessageDaoImpl implements; it declares no methods.
 */
package app.db.dao;

public abstract interface MessageDao
{
}
