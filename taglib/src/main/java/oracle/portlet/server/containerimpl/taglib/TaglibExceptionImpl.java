package oracle.portlet.server.containerimpl.taglib;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Exception containing localizable message.  This exception is not
 * intended to be thrown.  Use an extension instead.
 * Applications may extend this class in order to provide additional information.
 * Extending exceptions should implement any of the localization methods such as
 * getMessage, toString and printStackTrace to perform any
 * additional work and then call their superclasses implementation of that
 * same method.
 */
public class TaglibExceptionImpl extends Exception {

  /**
   * bundle name
   */
  private String mBundle;

  /**
   * key within bundle
   */
  private String mName;

  /**
   * array of values to be inserted into message
   */
  private Object[] mArgs;

  /**
   * ClassLoader to use to access bundle
   */
  private ClassLoader mClassLoader;

  /**
   * exception that caused this one
   */
  private Throwable mCause;

  /**
   * create a new exception.
   *
   * @param bundle resource bundle name
   * @param name message key within the bundle
   * @param args values to be inserted into the message
   * @param cause exception that caused this one
   * @param cl class loader used to access resource bundle
   */
  public TaglibExceptionImpl(String bundle, String name, Object [] args, 
    Throwable cause, ClassLoader cl){
    // Only the key and arguments are stored. The text is looked up and formatted each time
    // getMessage is called, so one exception can be shown in several locales.
    mBundle = bundle;
    mName = name;
    mArgs = args;
    mCause = cause;
    mClassLoader = cl;
  }

  /**
   * create a new exception.
   *
   * @param bundle resource bundle name
   * @param name message key within the bundle
   * @param args values to be inserted into the message
   * @param cause exception that caused this one
   */
  public TaglibExceptionImpl(String bundle, String name, Object[] args, 
    Throwable cause){
    // A null class loader makes getMessage use ResourceBundle.getBundle without an explicit
    // loader.
    this(bundle, name, args, cause, null);
  }

  /**
   * create new exception
   *
   * @param bundle resource bundle name
   * @param name message key within the bundle
   * @param args values to be inserted into the message
   */
  public TaglibExceptionImpl(String bundle, String name, Object[] args){
    this(bundle, name, args, null);
  }

  /**
   * create new exception
   *
   * @param bundle resource bundle name
   * @param name message key within the bundle
   */
  public TaglibExceptionImpl(String bundle, String name){
    this(bundle, name, null);
  }
  
  /**
   * get localizable message associated with this exception
   *
   * @return localized message
   */
  public String getMessage(){
    return getMessage(Locale.getDefault());
  }

  /**
   * get message localized to the given locale
   *
   * @return message localized to the given locale
   */
  public String getMessage(Locale locale){
    String ret;
    // With no bundle name, the key itself is returned as the message, unformatted and ignoring the
    // arguments.
    if (mBundle != null){
      try{
        // The stored loader lets the bundle be found from a web application's class loader rather
        // than only the caller's.
        if (mClassLoader != null){
          ret = getString(ResourceBundle.getBundle(mBundle, locale, 
            mClassLoader), mName, mArgs);
        }else{
          ret = getString(ResourceBundle.getBundle(mBundle, locale), 
                          mName, mArgs);
        }
      }catch(MissingResourceException ex){
        // fall back to a message naming the bundle, key and params
        StringBuffer tmp = new StringBuffer(100);
        // This catches a missing bundle or a missing key, so getMessage returns a diagnostic
        // string instead of throwing. For example, key e1 with argument namespace gives "Missing
        // resource bundle=<bundle> name=e1 param=namespace".
        tmp.append("Missing resource bundle=").append(mBundle)
            .append(" name=").append(mName);
        if (mArgs != null){
          for(int i = 0; i < mArgs.length; i++){
            tmp.append(" param=").append(mArgs[i]);
          }
        }
        ret = tmp.toString();
      }
    }else{
      ret = mName;
    }
    return ret;
  }
 
  /**
   * get the cause of this exception or null if not set
   *
   * @return cause of this exception
   */
  public Throwable getCause(){
    return mCause;
  }

  /**
   * print stack trace for this exception to system error stream
   */
  public void printStackTrace(){
    printStackTrace(System.err);
  }

  /**
   * print stack trace for this exception to given stream
   *
   * @param ps print stream
   */
  public void printStackTrace(PrintStream ps){
    // The cause is kept in a field, not passed to Throwable; the superclass trace prints it once,
    // after "Caused by: ", through the overridden getCause.
    super.printStackTrace(ps);
  }

  /**
   * print stack trace for this exception to given writer
   *
   * @param pw print writer
   */
  public void printStackTrace(PrintWriter pw){
    super.printStackTrace(pw);
    // Only the writer is flushed; the PrintStream variant does not flush.
    pw.flush();
  }

  private static final String getString(ResourceBundle bundle, String key, Object[] params){
    return formatMessage(bundle.getString(key), params);
  }

  private static final String formatMessage(String format, Object[] params)
  {
    // MessageFormat is applied only when there are arguments, so with null params single quotes
    // are kept literally. With arguments, a single quote must be doubled, for example "can''t
    // {0}".
    return params != null ? MessageFormat.format(format, params) : format;
  }

}
