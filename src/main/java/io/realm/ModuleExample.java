/*
 * main checks for exactly two arguments, exiting with status 2 otherwise, and passes them to run.
 * run loads the mediator by reflection, matches the requested simple name among its model classes
 * and gives the match to importAndPrint. importAndPrint feeds each array element through the
 * mediator's createUsingJsonStream and then prints the stored objects.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeSet;

/**
 * Does Realm's part for one module: finds the module's mediator, opens a realm on it, imports the
 * JSON array read from standard input into one class and prints every stored object of that class.
 */
public class ModuleExample {

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: ModuleExample <SportModule|UserModule> <class name>");
            System.exit(2);
        }
        // Status 0 returns normally; 1, for an unknown class, becomes the exit code.
        int status = run(args[0], args[1], System.in, System.out);
        if (status != 0) {
            System.exit(status);
        }
    }

    static int run(String moduleName, String className, InputStream in, PrintStream out) throws Exception {
        // The mediator class name is built from the argument, e.g. "UserModule" gives
        // io.realm.UserModuleMediator, which needs a no-argument constructor.
        RealmProxyMediator mediator = (RealmProxyMediator) Class.forName("io.realm." + moduleName + "Mediator").getDeclaredConstructor().newInstance();
        TreeSet<String> classNames = new TreeSet<>();
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            if (mediator.getSimpleClassName(clazz).equals(className)) {
                importAndPrint(mediator, clazz, in, out);
                return 0;
            }
            // Names are gathered only for the error message, since a match returns first; the
            // TreeSet sorts them and drops repeats.
            classNames.add(mediator.getSimpleClassName(clazz));
        }
        out.println(moduleName + " has no class " + className + "; its classes: " + String.join(", ", classNames));
        return 1;
    }

    private static <E extends RealmModel> void importAndPrint(RealmProxyMediator mediator, Class<E> clazz, InputStream in, PrintStream out) throws IOException {
        Realm realm = new Realm(mediator);
        JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        // Input must be a single JSON array whose elements are objects of the chosen class.
        reader.beginArray();
        while (reader.hasNext()) {
            mediator.createUsingJsonStream(clazz, realm, reader);
        }
        reader.endArray();
        List<String> fieldNames = mediator.getFieldNames(clazz);
        for (E object : realm.findAll(clazz)) {
            ProxyState proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            StringBuilder line = new StringBuilder(mediator.getSimpleClassName(clazz));
            for (String fieldName : fieldNames) {
                // Fields print in getFieldNames order, e.g. a Favourite with id "a" and type 1
                // prints as "Favourite id=a type=1".
                line.append(' ').append(fieldName).append('=').append(proxyState.get(fieldName));
            }
            out.println(line);
        }
    }
}
