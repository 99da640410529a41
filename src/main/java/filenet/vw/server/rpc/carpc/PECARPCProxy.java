/*
 * Client proxy that reaches the CA RPC bean through the PE EJB client base. The three-argument
 * constructor looks up the bean at once, and getInstanceViaEJB stores that reference both in its
 * own ICARPC field and in the base class's ejbRef. ejbInvoke routes each named call through the
 * base's normal invocation path.
 */
package filenet.vw.server.rpc.carpc;

import filenet.pe.ejb.client.PERPCProxyBase;
import filenet.pe.ejb.client.PEServerConnInfo;
import filenet.vw.api.VWException;

import javax.security.auth.Subject;

public class PECARPCProxy extends PERPCProxyBase
{
   //
   // constructor without EJB lookup
   //
   public PECARPCProxy( PEServerConnInfo peServerInfo )
   {
      super( peServerInfo );
   }
   
   public PECARPCProxy( PEServerConnInfo peServerInfo, boolean refresh, Subject aSubj )
   {
      // Because getInstanceViaEJB is called without a throws clause, its VWException must be
      // unchecked and will leave the constructor if the lookup fails.
      super( peServerInfo );
      getInstanceViaEJB( peServerInfo, refresh, aSubj );
   }

   public Object ejbInvoke( String methodName, Object[] parms ) throws Exception
   {
      // Delegates to the base class's normal invocation using the method name and argument array.
      return super.ejbInvokeNormal( methodName, parms );
   }
   
   ICARPC ejbCARef = null;
   public void getInstanceViaEJB( PEServerConnInfo peServerInfo, boolean refresh, Subject aSubj ) throws VWException
   {
       String method = "getInstanceViaEJB";     
       try
       {
         ejbCARef = (ICARPC)getEJBRef( aSubj, peServerInfo, refresh, ICARPC.class );
         // Both fields then hold the same reference, and the base class uses ejbRef for its
         // invocations.
         ejbRef = ejbCARef; // hand it off to the base class
       }
       catch ( Throwable t )
       {
         // The original throwable is logged only when the finest level is on.
         if( rpcLogger.isFinest() )  
         {  
            rpcLogger.throwing( m_className, method, t );    
         }                    
         // Any failure during lookup, including an Error, is rethrown as a VWException built from
         // the underlying cause.
         throw new VWException( VWException.getRealCause( t ) );
       }
   }
}
