// Stand-in for a kotlin-reflect internal (kotlin-reflect is no dependency here): the deserialization
// components: everything a module's deserializer is made with.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import java.util.List;

public final class l {
    public final nc.l storageManager;
    public final kotlin.reflect.jvm.internal.impl.descriptors.impl.d0_2 moduleDescriptor;
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.k classDataFinder;
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.i_2 annotationAndConstantLoader;
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2 packageFragmentProvider;
    public final f0.v_2 contractDeserializer;
    public final b6.e errorReporter;
    public final List<?> fictitiousClassDescriptorFactories;
    public final kotlin.reflect.jvm.internal.impl.descriptors.v_2 notFoundClasses;
    public final wb.a_2 additionalClassPartsProvider;
    public final wb.c_2 platformDependentDeclarationFilter;
    public final kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.k extensionRegistryLite;
    public final kotlin.reflect.jvm.internal.impl.types.checker.n kotlinTypeChecker;

    public l(nc.l storageManager, kotlin.reflect.jvm.internal.impl.descriptors.impl.d0_2 moduleDescriptor,
             kotlin.reflect.jvm.internal.impl.load.kotlin.k classDataFinder,
             kotlin.reflect.jvm.internal.impl.load.kotlin.i_2 annotationAndConstantLoader,
             kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2 packageFragmentProvider,
             f0.v_2 contractDeserializer, b6.e errorReporter, List<?> fictitiousClassDescriptorFactories,
             kotlin.reflect.jvm.internal.impl.descriptors.v_2 notFoundClasses, wb.a_2 additionalClassPartsProvider,
             wb.c_2 platformDependentDeclarationFilter,
             kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.k extensionRegistryLite,
             kotlin.reflect.jvm.internal.impl.types.checker.n kotlinTypeChecker) {
        this.storageManager = storageManager;
        this.moduleDescriptor = moduleDescriptor;
        this.classDataFinder = classDataFinder;
        this.annotationAndConstantLoader = annotationAndConstantLoader;
        this.packageFragmentProvider = packageFragmentProvider;
        this.contractDeserializer = contractDeserializer;
        this.errorReporter = errorReporter;
        this.fictitiousClassDescriptorFactories = fictitiousClassDescriptorFactories;
        this.notFoundClasses = notFoundClasses;
        this.additionalClassPartsProvider = additionalClassPartsProvider;
        this.platformDependentDeclarationFilter = platformDependentDeclarationFilter;
        this.extensionRegistryLite = extensionRegistryLite;
        this.kotlinTypeChecker = kotlinTypeChecker;
    }
}
