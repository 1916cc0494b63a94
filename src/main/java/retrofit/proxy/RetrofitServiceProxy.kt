/*
 * Wraps a service implementation in a JDK dynamic proxy so that errors from its calls carry the
 * stack of the code that made the call. Each call through the proxy goes to dispatchProxyCall and
 * then invokeServiceMethod. There a breadcrumb exception is captured at call time and a handler is
 * chosen from the method's generic return type: Observable, Single and Completable get error
 * operators, suspend methods get a wrapped continuation, and other methods are invoked directly.
 * Failures that pass through a handler go through enrichError, which prepends the breadcrumb
 * frames to their stack trace and, for HttpException, attaches a status summary.
 */
package retrofit.proxy

import com.brivodor.delivery.shared.tools.okhttp.proxy.RetrofitCallError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import retrofit2.HttpException
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1

/**
 * Main proxy class that creates and manages service proxy instances
 */
object RetrofitServiceProxy {

    /**
     * Creates a proxy instance for the specified service interface
     * @param clazz The interface class to proxy
     * @param delegate The actual implementation to delegate calls to
     * @return Proxy instance implementing the interface
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createService(clazz: Class<T>, delegate: T): T {
        // Every method of clazz, including equals, hashCode and toString, reaches the handler
        // lambda, and all calls share the one captured delegate.
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz)
        ) { proxy, method, args ->
            dispatchProxyCall(delegate, proxy, method, args)
        } as T
    }

    /**
     * Handles routing of proxy invocations to appropriate method handlers
     */
    private fun dispatchProxyCall(
        delegate: Any,
        proxy: Any?,
        method: Method,
        rawArgs: Array<Any?>?
    ): Any? {
        // The proxy handler gets null args for a method with no parameters, and an empty array
        // lets the spread calls below work unchanged.
        val args = rawArgs ?: emptyArray()

        // Methods declared by Object skip breadcrumb capture and error mapping and run straight on
        // the delegate.
        return if (method.declaringClass == Any::class.java) {
            method.invoke(delegate, *args)
        } else {
            invokeServiceMethod(method, delegate, args)
        }
    }

    // ========== Core Invocation Logic ==========

    private object DirectInvoker : (Any, Method, Array<Any?>, Throwable) -> Any? {
        /**
         * Used for return types with no handler: the call's result is returned as is, and origin
         * is not used.
         */
        override fun invoke(delegate: Any, method: Method, args: Array<Any?>, origin: Throwable): Any? {
            return method.invoke(delegate, *args)
        }
    }

    // ========== Suspend Function Support ==========

    /**
     * Handles suspend function invocations
     * @param delegate Service implementation
     * @param method Method to invoke
     * @param args Method arguments including continuation
     * @param breadcrumbs Stack trace context
     */
    private fun handleSuspendFunction(
        delegate: Any,
        method: Method,
        args: Array<Any?>,
        breadcrumbs: Throwable
    ): Any? {
        // Extract continuation from args
        val continuation = args.asContinuation<Any?>()

        // Wrap continuation to enhance error information
        val wrappedContinuation = wrapContinuation(
            continuation,
            ResultErrorMapper(breadcrumbs)
        )

        // Insert wrapped continuation into args
        val newArgs = args.copyOfRange(0, args.lastIndex) + wrappedContinuation

        // Invoke method with enhanced continuation
        val result = try {
            // newArgs has the same length as args, with only its last element swapped for the
            // wrapper, so the reflective call still matches the method's parameter count.
            method.invoke(delegate, *newArgs)
        } catch (e: InvocationTargetException) {
            // Reflection wraps what the delegate throws, so rethrowing the cause gives the caller
            // the delegate's own exception. It is not enriched, because the mapper only sees
            // results passed to resumeWith.
            throw e.cause ?: e
        }
        // A suspended delegate reaches the caller through the wrapped continuation's resumeWith,
        // while a value returned directly is passed straight on.
        return result
    }

    /**
     * Enhances exception with call stack information
     */
    private fun Throwable.enrichError(breadcrumbs: Throwable): Throwable {
        // Origin frames first, then a marker frame, then the asynchronous frames
        val combinedTrace = breadcrumbs.stackTrace +
            StackTraceElement("↑↑OriginStackTrace", "AsyncStackTrace↓↓", null, -1) +
            stackTrace
        // The throwable is changed in place and returned, so callers still hold the same instance.
        // With 3 breadcrumb frames and 5 own frames, the new trace has 9 entries, counting the
        // marker.
        stackTrace = combinedTrace
        if (this is HttpException) {
            val rawRp = response()?.raw()!!
            // The summary reads like 404 Not Found, then the request URL, then the elapsed time,
            // such as (120ms) when the response was received 120 ms after the request was sent. An
            // empty message is left out together with its space.
            val httpStatus = buildString {
                append(code())
                message()?.takeIf { it.isNotEmpty() }
                    ?.let {
                        append(" ")
                        append(it)
                    }
                append(" ")
                append(rawRp.request.url)
                append(" (")
                append(rawRp.receivedResponseAtMillis - rawRp.sentRequestAtMillis)
                append("ms)")
            }
            // The summary is attached as a suppressed exception, so it is printed beneath the
            // trace without changing the thrown type.
            addSuppressed(RetrofitCallError(httpStatus))

        }
        return this
    }

    /**
     * Creates breadcrumb exception from method call stack
     */
    private fun createBreadcrumbException(method: Method): RuntimeException {
        val breadcrumb = "breadcrumbs"
        // It is built synchronously inside the proxy call, so its trace holds the caller's frames,
        // which an asynchronous failure would not otherwise show.
        val breadcrumbException = RuntimeException(breadcrumb)
        val stackTrace = breadcrumbException.stackTrace

        // Keep only the frames after the Proxy frame
        var startIndex = stackTrace.size
        // The scan expects a Proxy or $Proxy frame on the stack, as when called from the proxy
        // handler. Frames above it belong to this object's dispatch code and are dropped.
        for ((index, element) in stackTrace.withIndex()) {
            if (element.className == Proxy::class.java.name) {
                startIndex = index + 1
                break
            }
            // A JVM shows no Proxy frame, only the generated $ProxyN class's, which is replaced.
            if (element.className.substringAfterLast('.').startsWith("\$Proxy")) {
                startIndex = index
                break
            }
        }
        val newStackTrace = stackTrace.copyOfRange(startIndex, stackTrace.size)
        // Whatever frame sits at startIndex is overwritten with the interface method, with no file
        // name and line -1. A trace starting with, say, UserApi.getUser is then followed directly
        // by the caller's frames.
        newStackTrace[0] = StackTraceElement(
            method.declaringClass.canonicalName,
            method.name,
            null,
            -1
        )
        breadcrumbException.stackTrace = newStackTrace

        return breadcrumbException
    }

    /**
     * Suspend methods receive their continuation as the last argument, and last() throws on an
     * empty array.
     */
    private fun <T> Array<out Any?>.asContinuation(): Continuation<T> {
        @Suppress("UNCHECKED_CAST")
        return last() as Continuation<T>
    }

    private fun isSuspendFunction(paramTypes: Array<out Type>): Boolean {
        // A suspend method's last generic parameter is Continuation<? super R>, which is a
        // ParameterizedType. A plain Class parameter, or no parameters at all, yields false.
        val lastParam = paramTypes.lastOrNull() ?: return false
        val rawType = (lastParam as? ParameterizedType)?.rawType
        return rawType == Continuation::class.java
    }

    private fun wrapContinuation(
        originalContinuation: Continuation<Any?>,
        mapper: (Result<Any?>) -> Result<Any?>
    ): Continuation<Any?> = ResumeMappingContinuation(originalContinuation, mapper)

    /**
     * The context and every other member come from the original continuation through delegation;
     * only resumeWith is overridden.
     */
    class ResumeMappingContinuation(
        private val continuation: Continuation<Any?>,
        private val mapper: (Result<Any?>) -> Result<Any?>
    ) : Continuation<Any?> by continuation {
        override fun resumeWith(result: Result<Any?>) {
            // The result is mapped first and then handed to the original continuation's
            // intercepted form, so the caller resumes through its interceptor where one exists.
            continuation.intercepted().resumeWith(mapper(result))
        }
    }

    private fun invokeServiceMethod(method: Method, delegate: Any, args: Array<Any?>): Any? {
        val parameterTypes = method.genericParameterTypes

        // Generate breadcrumb exception once
        val breadcrumbs = createBreadcrumbException(method)

        // Suspend methods compile to a method returning Object, which is why the Any branch checks
        // the last parameter. Parameterized types are matched by raw type, and non-generic ones
        // such as Completable by exact class.
        val returnType = method.genericReturnType
        // Handle different return types
        return when {
            // Raw types other than Observable and Single, such as List<String>, fall back to
            // direct invocation.
            returnType is ParameterizedType -> returnHandlers.getOrDefault(
                returnType.rawType, defaultHandler
            )
                .invoke(
                    delegate,
                    method,
                    args,
                    breadcrumbs
                )

            returnType === Any::class.java -> {
                if (isSuspendFunction(parameterTypes)) {
                    handleSuspendFunction(
                        delegate,
                        method,
                        args,
                        breadcrumbs
                    )
                } else {
                    // Regular function
                    method.invoke(delegate, *args)
                }
            }

            else -> completableHandlers
                .getOrDefault(returnType, defaultHandler)
                .invoke(delegate, method, args, breadcrumbs)
        }
    }

    private class ResultErrorMapper(private val origin: Throwable) :
        (Result<Any?>) -> Result<Any?> {
        override fun invoke(rawP: Result<Any?>): Result<Any?> {
            return mapResultError(rawP)
        }

        private fun mapResultError(rawP: Result<Any?>): Result<Any?> {
            // A success result passes through unchanged, and a failure keeps the same exception
            // instance, now enriched.
            return rawP.exceptionOrNull()?.let {
                Result.failure(it.enrichError(origin))
            } ?: rawP
        }
    }

    private val defaultHandler = DirectInvoker

    /**
     * Keyed by raw class, because invokeServiceMethod looks them up with
     * ParameterizedType.rawType.
     */
    private val returnHandlers = buildMap<Type, (Any, Method, Array<Any?>, Throwable) -> Any?> {
        put(Observable::class.java, ObservableErrorHandler)
        put(Single::class.java, SingleErrorHandler)
    }
    private object ObservableErrorHandler : (Any, Method, Array<Any?>, Throwable) -> Any? {
        override fun invoke(delegate: Any, method: Method, args: Array<Any?>, origin: Throwable): Any? {
            // The delegate must return an Observable. The error operator enriches any error
            // emitted later, after subscription, with the breadcrumbs captured at call time.
            return (method.invoke(delegate, *args) as Observable<Any?>)
                .onErrorResumeNext(ObservableErrorMapper(origin)::invoke)

        }
    }

    private class ObservableErrorMapper(private val origin: Throwable) :
        (Throwable) -> Observable<Any?> {
        override fun invoke(p1: Throwable): Observable<Any?> {
            return Observable.error(p1.enrichError(origin))
        }
    }

    private object SingleErrorHandler : (Any, Method, Array<Any?>, Throwable) -> Single<Any?> {
        override fun invoke(delegate: Any, method: Method, args: Array<Any?>, origin: Throwable): Single<Any?> {
            // The Func1 form of onErrorResumeNext maps each error to a failed Single that carries
            // the enriched exception.
            return (method.invoke(delegate, *args) as Single<Any?>)
                .onErrorResumeNext(Func1<Throwable, Single<Any?>> {
                    return@Func1 Single.error(
                        it.enrichError(
                            origin
                        )
                    )
                })
        }
    }

    /**
     * Completable has no type parameter, so its return type is a plain Class and is looked up in
     * this separate map from the else branch.
     */
    private val completableHandlers = buildMap<Type, (Any, Method, Array<Any?>, Throwable) -> Any?> {
        put(Completable::class.java, CompletableErrorHandler)
    }

    private object CompletableErrorHandler : (Any, Method, Array<Any?>, Throwable) -> Completable {
        override fun invoke(delegate: Any, method: Method, args: Array<Any?>, origin: Throwable): Completable {
            // The delegate must return a Completable, and its later errors are replaced by the
            // enriched failure from CompletableErrorMapper.
            return (method.invoke(delegate, *args) as Completable).onErrorResumeNext(
                CompletableErrorMapper(origin)::invoke
            )
        }
    }

    private class CompletableErrorMapper(private val origin: Throwable) : (Throwable) -> Completable {
        override fun invoke(p1: Throwable): Completable {
            return Completable.error(p1.enrichError(origin))
        }
    }
}
