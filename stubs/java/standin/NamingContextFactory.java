package standin;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the naming service at the PE URI: a JNDI InitialContextFactory (set as
 * java.naming.factory.initial) whose context binds the stand-in servers under the names of the
 * interfaces ICHRPC and ICARPC, one of each per JVM. It supports lookup, rebind, unbind and
 * close; a name that isn't bound gives NameNotFoundException.
 */
public class NamingContextFactory implements InitialContextFactory
{
	private static final Map<String, Object> bound = new ConcurrentHashMap<String, Object>();

	static
	{
		bound.put("filenet.vw.server.rpc.chrpc.ICHRPC", new CHServer());
		bound.put("filenet.vw.server.rpc.carpc.ICARPC", new CAServer());
	}

	public Context getInitialContext(Hashtable<?, ?> environment)
	{
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(),
				new Class<?>[] { Context.class }, (proxy, method, args) -> {
					String name = (args != null && args.length > 0) ? String.valueOf(args[0]) : null;
					switch (method.getName())
					{
						case "lookup":
							Object bean = bound.get(name);
							if (bean == null)
								throw new NameNotFoundException(name);
							return bean;
						case "rebind":
							bound.put(name, args[1]);
							return null;
						case "unbind":
							bound.remove(name);
							return null;
						case "close":
							return null;
						default:
							throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
