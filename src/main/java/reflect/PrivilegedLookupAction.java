/*
 * Privileged action that resolves a string key, either as a class name or as a property lookup,
 * with the choice made by a mode fixed at construction.
 */
package reflect;

import java.security.PrivilegedAction;
import java.util.Map;

import org.bouncycastle.util.d_2;

public final class PrivilegedLookupAction implements PrivilegedAction
{
	public final String key;
	public final int mode;
	
	// Mode 0 loads a class by name; any other mode looks up a property
	@Override public final Object run()
	{
		switch (mode)
		{
			case 0:
				
				Class clazz = null;
				
				try
				{
					clazz = Class.forName(key);
				}
				catch (Exception e)
				{
					// IGNORE
				}
				
				return clazz;
				
			default:

				final Map p = (Map) d_2.a.get();
				// A null map falls back to system properties, while a map without the key gives
				// null.
				return p != null ? p.get(key) : System.getProperty(key);
				
		}
	}
	
	public PrivilegedLookupAction(final String key, final int mode)
	{
		this.mode = mode;
		this.key = key;
	}
}
