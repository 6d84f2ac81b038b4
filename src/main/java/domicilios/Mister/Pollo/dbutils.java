package domicilios.Mister.Pollo;

import anywheresoftware.b4a.BA;

public class dbutils {
/**
 * Inserts each map of the list as a row of the table: the keys are the columns and the values are
 * bound as parameters. All the rows go in one transaction.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
StringBuilder _columns = null;
StringBuilder _values = null;
anywheresoftware.b4a.objects.collections.List _args = null;
// All rows share one transaction: if any insert throws, TransactionSuccessful is skipped and
// EndTransaction in the finally block rolls back every row of the list.
_sql.BeginTransaction();
try {
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofmaps.Get(_i)));
_columns = new StringBuilder();
_values = new StringBuilder();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// Each key adds one bracketed column and one "?" to the values, in the same pass, so columns,
// placeholders and args stay in the same order.
for (Object _key : _m.getObject().keySet()) {
// The separator goes only between entries, never before the first.
if (_columns.length() > 0) { 
_columns.append(", ");
_values.append(", ");};
_columns.append("[").append(BA.ObjectToString(_key)).append("]");
_values.append("?");
_args.Add(_m.Get(_key));
 }
_sql.ExecNonQuery2("INSERT INTO [" + _tablename + "] (" + _columns + ") VALUES (" + _values + ")",_args);
 }
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
}
